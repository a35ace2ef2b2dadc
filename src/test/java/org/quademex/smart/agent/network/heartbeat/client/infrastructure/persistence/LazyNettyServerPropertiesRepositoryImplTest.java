/*
 * Runs the JDBC repository against a fresh in-memory H2 database. It covers update-or-insert
 * merging, filtered lookup and paging, deletion by filter, and the online/offline switch.
 */
package org.quademex.smart.agent.network.heartbeat.client.infrastructure.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.quademex.smart.agent.network.heartbeat.client.LazyNettyServerPropertiesExample;
import org.quademex.smart.agent.network.heartbeat.client.config.PropertiesType;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerProperties;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerPropertiesRepository;
import org.quademex.smart.agent.network.heartbeat.common.enums.NettyClientStatus;
import org.wu.framework.lazy.database.domain.LazyPage;

/**
 * 服务端配置信息(Repository)测试
 */
class LazyNettyServerPropertiesRepositoryImplTest {

    /**
     * JUnit makes a new instance per test method by default, and the random name gives each
     * instance its own database, so rows do not carry over between tests.
     */
    private final LazyNettyServerPropertiesRepository lazyNettyServerPropertiesRepository = LazyNettyServerPropertiesExample.repository(UUID.randomUUID().toString());

    /**
     * Client and host are the same in every row, so the port alone tells rows apart.
     */
    private static LazyNettyServerProperties server(int inetPort) {
        return new LazyNettyServerProperties().setClientId("client").setInetHost("localhost").setInetPort(inetPort);
    }

    /**
     * An empty filter builds no WHERE, so all rows come back.
     */
    private List<LazyNettyServerProperties> findAll() {
        return lazyNettyServerPropertiesRepository.findList(new LazyNettyServerProperties()).getData();
    }

    /**
     * The second store has the same key and only a type, so it updates the first row and keeps its
     * status and create time.
     */
    @Test
    void storyUpdatesTheRowOfTheSameKey() {
        LazyNettyServerProperties stored = server(1).setConnectStatus(NettyClientStatus.ON_LINE).setCreateTime(LocalDateTime.of(2026, 1, 2, 3, 4));
        lazyNettyServerPropertiesRepository.story(stored);
        lazyNettyServerPropertiesRepository.story(server(1).setType(PropertiesType.DB));
        assertEquals(List.of(stored.setType(PropertiesType.DB)), findAll());
    }

    @Test
    void batchStoryThenFindOneAndFindPageMatchTheGivenFields() {
        // Ports 1 and 2 belong to client, port 3 to other.
        lazyNettyServerPropertiesRepository.batchStory(List.of(server(1), server(2), server(3).setClientId("other")));
        assertEquals(server(2), lazyNettyServerPropertiesRepository.findOne(new LazyNettyServerProperties().setInetPort(2)).getData());
        assertNull(lazyNettyServerPropertiesRepository.findOne(server(4)).getData());
        // Page 2 of size 1 binds LIMIT 1 OFFSET 1 over the two client rows, giving total 2 and one
        // record.
        LazyPage<LazyNettyServerProperties> lazyPage = lazyNettyServerPropertiesRepository.findPage(2, 1, new LazyNettyServerProperties().setClientId("client")).getData();
        assertEquals(2, lazyPage.getTotal());
        assertEquals(1, lazyPage.getRecords().size());
    }

    @Test
    void removeDeletesOnlyTheMatchingRows() {
        lazyNettyServerPropertiesRepository.batchStory(List.of(server(1), server(2)));
        lazyNettyServerPropertiesRepository.remove(new LazyNettyServerProperties().setInetPort(1));
        assertEquals(List.of(server(2)), findAll());
    }

    /**
     * onLine inserts the row as ON_LINE; offLine then updates that same row, leaving a single
     * OFF_LINE row.
     */
    @Test
    void onLineThenOffLineSetsTheStatusOfOneRow() {
        lazyNettyServerPropertiesRepository.onLine(server(1));
        assertTrue(lazyNettyServerPropertiesRepository.exists(server(1).setConnectStatus(NettyClientStatus.ON_LINE)).getData());
        lazyNettyServerPropertiesRepository.offLine(server(1));
        assertEquals(List.of(server(1).setConnectStatus(NettyClientStatus.OFF_LINE)), findAll());
    }
}
