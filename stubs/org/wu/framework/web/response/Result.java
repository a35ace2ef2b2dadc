// Stand-in for the framework's Result: carries the data of one call.
package org.wu.framework.web.response;

import lombok.Data;

/**
 * 一次调用的结果
 */
@Data
public class Result<T> {

    private final T data;

    public static <T> Result<T> success(T data) {
        return new Result<>(data);
    }
}
