/*
 * Persistence contract for server-endpoint records, working on the domain model rather than the
 * table entity. Most operations take a sample object as both payload and criteria and wrap their
 * outcome in the framework's Result. onLine and offLine return nothing and record a client
 * connecting and disconnecting.
 */
package org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties;

import java.util.List;

import org.wu.framework.lazy.database.domain.LazyPage;
import org.wu.framework.web.response.Result;

/**
 * 服务端配置信息(Repository)
 */
public interface LazyNettyServerPropertiesRepository {

    Result<LazyNettyServerProperties> story(LazyNettyServerProperties lazyNettyServerProperties);

    /**
     * Stores several records in one call and returns them as a list wrapped in Result.
     */
    Result<List<LazyNettyServerProperties>> batchStory(List<LazyNettyServerProperties> lazyNettyServerProperties);

    Result<LazyNettyServerProperties> findOne(LazyNettyServerProperties lazyNettyServerProperties);

    Result<List<LazyNettyServerProperties>> findList(LazyNettyServerProperties lazyNettyServerProperties);

    /**
     * Paged form of findList, with page number and page size passed before the sample object.
     */
    Result<LazyPage<LazyNettyServerProperties>> findPage(int pageNum, int pageSize, LazyNettyServerProperties lazyNettyServerProperties);

    Result<LazyNettyServerProperties> remove(LazyNettyServerProperties lazyNettyServerProperties);

    Result<Boolean> exists(LazyNettyServerProperties lazyNettyServerProperties);

    /**
     * 客户端已连接注册信息
     * @param lazyNettyServerProperties
     */
    void onLine(LazyNettyServerProperties lazyNettyServerProperties);

    /**
     * 客户端下线注册信息
     * @param lazyNettyServerProperties
     */
    void offLine(LazyNettyServerProperties lazyNettyServerProperties);
}
