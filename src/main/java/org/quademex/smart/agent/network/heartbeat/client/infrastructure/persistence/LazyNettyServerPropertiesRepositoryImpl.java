/*
 * Persists server connection properties in the lazy_netty_server_properties table over plain JDBC.
 * When a row is stored, it is matched on client id, host and port. Every public method first turns
 * the given object into an ordered map of its non-null columns with columns. That map is either
 * the values to write or an equality filter built by from. All SQL goes through execute, which
 * opens one connection per call, binds the map values and then any extra values in order, and
 * hands the statement to a callback; rows come back through read and the converter.
 */
package org.quademex.smart.agent.network.heartbeat.client.infrastructure.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;
import javax.sql.DataSource;

import lombok.RequiredArgsConstructor;

import org.quademex.smart.agent.network.heartbeat.client.config.PropertiesType;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerProperties;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerPropertiesRepository;
import org.quademex.smart.agent.network.heartbeat.client.infrastructure.converter.LazyNettyServerPropertiesConverter;
import org.quademex.smart.agent.network.heartbeat.client.infrastructure.entity.LazyNettyServerPropertiesDO;
import org.quademex.smart.agent.network.heartbeat.common.enums.NettyClientStatus;
import org.wu.framework.lazy.database.domain.LazyPage;
import org.wu.framework.web.response.Result;

/**
 * 服务端配置信息(Repository)的 JDBC 实现
 */
@RequiredArgsConstructor
public class LazyNettyServerPropertiesRepositoryImpl implements LazyNettyServerPropertiesRepository {

    /**
     * Source of a new connection for every statement; no connection is held between calls.
     */
    private final DataSource dataSource;

    /**
     * Upserts by first updating the non-null fields of the row with the same client id, host and
     * port, and inserting only when that update touches no row. Null fields are left out of both
     * statements, so a later call fills in columns without clearing earlier ones. The key is
     * compared with = ?, so a null key field matches nothing and leads to an insert.
     */
    @Override
    public Result<LazyNettyServerProperties> story(LazyNettyServerProperties lazyNettyServerProperties) {
        Map<String, Object> columns = columns(lazyNettyServerProperties);
        // The SET placeholders are bound first and the three key values after them as extra
        // values; with columns a and b this reads SET a = ?, b = ? WHERE client_id = ? AND ...
        if (execute("UPDATE lazy_netty_server_properties SET " + String.join(" = ?, ", columns.keySet())
                + " = ? WHERE client_id = ? AND inet_host = ? AND inet_port = ?", columns.values(), PreparedStatement::executeUpdate,
                lazyNettyServerProperties.getClientId(), lazyNettyServerProperties.getInetHost(), lazyNettyServerProperties.getInetPort()) == 0) {
            // For three columns, repeat gives "?, ?, " and the closing "?)" completes one
            // placeholder per column, in map order.
            execute("INSERT INTO lazy_netty_server_properties (" + String.join(", ", columns.keySet()) + ") VALUES ("
                    + "?, ".repeat(columns.size() - 1) + "?)", columns.values(), PreparedStatement::executeUpdate);
        }
        return Result.success(lazyNettyServerProperties);
    }

    /**
     * Stores the elements in list order through story, so each one gets its own update-or-insert
     * on its own connections; the same list is returned.
     */
    @Override
    public Result<List<LazyNettyServerProperties>> batchStory(List<LazyNettyServerProperties> lazyNettyServerProperties) {
        lazyNettyServerProperties.forEach(this::story);
        return Result.success(lazyNettyServerProperties);
    }

    /**
     * Uses the same filter as findList with LIMIT 1. With no ORDER BY, the database picks which of
     * several matches comes back, and no match gives null data.
     */
    @Override
    public Result<LazyNettyServerProperties> findOne(LazyNettyServerProperties lazyNettyServerProperties) {
        return Result.success(find(lazyNettyServerProperties, " LIMIT 1").stream().findFirst().orElse(null));
    }

    @Override
    public Result<List<LazyNettyServerProperties>> findList(LazyNettyServerProperties lazyNettyServerProperties) {
        return Result.success(find(lazyNettyServerProperties, ""));
    }

    /**
     * Counts every row matching the filter, then fetches one page. Pages start at 1, so pageNum 2
     * with pageSize 1 binds LIMIT 1 OFFSET 1.
     */
    @Override
    public Result<LazyPage<LazyNettyServerProperties>> findPage(int pageNum, int pageSize, LazyNettyServerProperties lazyNettyServerProperties) {
        Map<String, Object> columns = columns(lazyNettyServerProperties);
        long total = execute("SELECT COUNT(*)" + from(columns), columns.values(), statement -> {
            ResultSet resultSet = statement.executeQuery();
            // COUNT(*) yields exactly one row, so a single next() is enough.
            resultSet.next();
            return resultSet.getLong(1);
        });
        return Result.success(new LazyPage<LazyNettyServerProperties>().setPageNum(pageNum).setPageSize(pageSize).setTotal(total)
                .setRecords(find(lazyNettyServerProperties, " LIMIT ? OFFSET ?", pageSize, (pageNum - 1) * pageSize)));
    }

    /**
     * Deletes each row whose columns equal the given non-null fields; an object with no non-null
     * field builds no WHERE and deletes all rows.
     */
    @Override
    public Result<LazyNettyServerProperties> remove(LazyNettyServerProperties lazyNettyServerProperties) {
        Map<String, Object> columns = columns(lazyNettyServerProperties);
        execute("DELETE" + from(columns), columns.values(), PreparedStatement::executeUpdate);
        return Result.success(lazyNettyServerProperties);
    }

    /**
     * True when findOne finds a row under the same filter.
     */
    @Override
    public Result<Boolean> exists(LazyNettyServerProperties lazyNettyServerProperties) {
        return Result.success(findOne(lazyNettyServerProperties).getData() != null);
    }

    /**
     * Sets the status and stores the object, updating the row of the same key or creating it.
     */
    @Override
    public void onLine(LazyNettyServerProperties lazyNettyServerProperties) {
        story(lazyNettyServerProperties.setConnectStatus(NettyClientStatus.ON_LINE));
    }

    @Override
    public void offLine(LazyNettyServerProperties lazyNettyServerProperties) {
        story(lazyNettyServerProperties.setConnectStatus(NettyClientStatus.OFF_LINE));
    }

    /**
     * Runs SELECT with the equality filter followed by the suffix; the suffix placeholders come
     * after the column values, so their values go in as extra values. Rows are read inside the
     * callback because statement and connection close once execute returns.
     */
    private List<LazyNettyServerProperties> find(LazyNettyServerProperties lazyNettyServerProperties, String suffix, Object... suffixValues) {
        Map<String, Object> columns = columns(lazyNettyServerProperties);
        return execute("SELECT *" + from(columns) + suffix, columns.values(), statement -> {
            ResultSet resultSet = statement.executeQuery();
            List<LazyNettyServerProperties> rows = new ArrayList<>();
            while (resultSet.next()) {
                rows.add(LazyNettyServerPropertiesConverter.INSTANCE.toLazyNettyServerProperties(read(resultSet)));
            }
            return rows;
        }, suffixValues);
    }

    /**
     * Placeholder order follows the map's key order, which lines up with values() because columns
     * returns a LinkedHashMap. An empty map gives no WHERE, so every row matches.
     */
    private static String from(Map<String, Object> columns) {
        return " FROM lazy_netty_server_properties" + (columns.isEmpty() ? "" : " WHERE " + String.join(" = ? AND ", columns.keySet()) + " = ?");
    }

    /**
     * Binds the collection, then the extra values, to placeholders 1..n, runs the action, and then
     * closes statement and connection. Enums are bound by name(), the form that read parses back
     * with valueOf. SQLException is rethrown as IllegalStateException.
     */
    private <T> T execute(String sql, Collection<Object> values, StatementAction<T> action, Object... moreValues) {
        Object[] parameters = Stream.concat(values.stream(), Stream.of(moreValues)).toArray();
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int index = 0; index < parameters.length; index++) {
                Object value = parameters[index];
                statement.setObject(index + 1, value instanceof Enum ? ((Enum<?>) value).name() : value);
            }
            return action.apply(statement);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the columns from the converted entity in a fixed order, then drops every entry whose
     * value is null, so absent fields neither filter nor overwrite.
     */
    private static Map<String, Object> columns(LazyNettyServerProperties lazyNettyServerProperties) {
        LazyNettyServerPropertiesDO lazyNettyServerPropertiesDO = LazyNettyServerPropertiesConverter.INSTANCE.fromLazyNettyServerProperties(lazyNettyServerProperties);
        Map<String, Object> columns = new LinkedHashMap<>();
        columns.put("client_id", lazyNettyServerPropertiesDO.getClientId());
        columns.put("connect_status", lazyNettyServerPropertiesDO.getConnectStatus());
        columns.put("create_time", lazyNettyServerPropertiesDO.getCreateTime());
        columns.put("inet_host", lazyNettyServerPropertiesDO.getInetHost());
        columns.put("inet_port", lazyNettyServerPropertiesDO.getInetPort());
        columns.put("type", lazyNettyServerPropertiesDO.getType());
        columns.put("update_time", lazyNettyServerPropertiesDO.getUpdateTime());
        columns.values().removeIf(Objects::isNull);
        return columns;
    }

    /**
     * Builds an entity from the current row. An enum is parsed only when its column is non-null,
     * and a name with no matching constant makes valueOf throw IllegalArgumentException. getObject
     * with Integer keeps a null port null rather than 0.
     */
    private static LazyNettyServerPropertiesDO read(ResultSet resultSet) throws SQLException {
        String connectStatus = resultSet.getString("connect_status");
        String type = resultSet.getString("type");
        return new LazyNettyServerPropertiesDO()
                .setClientId(resultSet.getString("client_id"))
                .setConnectStatus(connectStatus == null ? null : NettyClientStatus.valueOf(connectStatus))
                .setCreateTime(resultSet.getObject("create_time", LocalDateTime.class))
                .setInetHost(resultSet.getString("inet_host"))
                .setInetPort(resultSet.getObject("inet_port", Integer.class))
                .setType(type == null ? null : PropertiesType.valueOf(type))
                .setUpdateTime(resultSet.getObject("update_time", LocalDateTime.class));
    }

    /**
     * Lets callbacks throw SQLException, which execute then wraps.
     */
    private interface StatementAction<T> {

        T apply(PreparedStatement statement) throws SQLException;
    }
}
