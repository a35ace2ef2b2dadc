// Stand-in for the framework's LazyPage: one page of a query.
package org.wu.framework.lazy.database.domain;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 分页结果
 */
@Data
@Accessors(chain = true)
public class LazyPage<T> {

    private int pageNum;

    private int pageSize;

    private long total;

    private List<T> records;
}
