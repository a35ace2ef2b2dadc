// Stand-in for the framework's LazyTable: an entity's table.
package org.wu.framework.lazy.orm.core.stereotype;

/**
 * 表
 */
public @interface LazyTable {

    String tableName();

    String comment();
}
