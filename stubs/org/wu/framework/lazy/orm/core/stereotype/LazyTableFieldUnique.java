// Stand-in for the framework's LazyTableFieldUnique: a unique-key column.
package org.wu.framework.lazy.orm.core.stereotype;

/**
 * 唯一键字段
 */
public @interface LazyTableFieldUnique {

    String name();

    String comment();

    String columnType() default "";
}
