// Stand-in for the framework's LazyTableField: a column.
package org.wu.framework.lazy.orm.core.stereotype;

/**
 * 字段
 */
public @interface LazyTableField {

    String name();

    String comment();

    String columnType() default "";
}
