/*
 * MapStruct mapping contract between the domain model and the table entity, with one method for
 * each direction.
 */
package org.quademex.smart.agent.network.heartbeat.client.infrastructure.converter;

import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerProperties;
import org.quademex.smart.agent.network.heartbeat.client.infrastructure.entity.LazyNettyServerPropertiesDO;
import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * 服务端配置信息转换器
 */
@Mapper
public interface LazyNettyServerPropertiesConverter{

    /**
     * Mappers.getMapper loads the class named after this interface with an Impl suffix from the
     * same package, so callers can use this shared instance without dependency injection.
     */
    LazyNettyServerPropertiesConverter INSTANCE = Mappers.getMapper(LazyNettyServerPropertiesConverter.class);

    LazyNettyServerProperties toLazyNettyServerProperties(LazyNettyServerPropertiesDO lazyNettyServerPropertiesDO);

    LazyNettyServerPropertiesDO fromLazyNettyServerProperties(LazyNettyServerProperties lazyNettyServerProperties);

}
