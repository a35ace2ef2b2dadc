/*
 * Command-line demo: it marks one client's servers online in an in-memory H2 database, switches
 * the first one offline, and prints the client's rows and a one-row first page. The repository
 * tests also use repository to get an isolated database.
 */
package org.quademex.smart.agent.network.heartbeat.client;

import org.h2.jdbcx.JdbcDataSource;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerProperties;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerPropertiesRepository;
import org.quademex.smart.agent.network.heartbeat.client.infrastructure.persistence.LazyNettyServerPropertiesRepositoryImpl;

/**
 * 示例：参数为客户身份ID及各服务端 host:port
 */
public class LazyNettyServerPropertiesExample {

    public static void main(String[] args) {
        LazyNettyServerPropertiesRepository lazyNettyServerPropertiesRepository = repository("example");
        // Index 0 holds the client id, so servers start at 1, each split at ':' into host and
        // port.
        for (int index = 1; index < args.length; index++) {
            String[] server = args[index].split(":");
            LazyNettyServerProperties lazyNettyServerProperties = new LazyNettyServerProperties()
                    .setClientId(args[0]).setInetHost(server[0]).setInetPort(Integer.valueOf(server[1]));
            lazyNettyServerPropertiesRepository.onLine(lazyNettyServerProperties);
            // Only the first server ends OFF_LINE; the rest stay ON_LINE.
            if (index == 1) {
                lazyNettyServerPropertiesRepository.offLine(lazyNettyServerProperties);
            }
        }
        LazyNettyServerProperties client = new LazyNettyServerProperties().setClientId(args[0]);
        lazyNettyServerPropertiesRepository.findList(client).getData().forEach(System.out::println);
        System.out.println(lazyNettyServerPropertiesRepository.findPage(1, 1, client).getData());
    }

    /**
     * Each name gets its own in-memory database. DB_CLOSE_DELAY=-1 keeps it alive after execute
     * closes each connection, and H2 runs the INIT script on every new connection, so the script
     * must be safe to repeat.
     */
    public static LazyNettyServerPropertiesRepository repository(String database) {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:" + database
                + ";MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:lazy_netty_server_properties.sql'");
        return new LazyNettyServerPropertiesRepositoryImpl(dataSource);
    }
}
