/*
 * Copies field by field between the domain model and the table entity, building a fresh object in
 * each direction. Null input returns null. Both directions move the same seven fields. The
 * entity's deletion flag has no counterpart in the domain model, so it is never read and stays
 * null on entities built here.
 */
package org.quademex.smart.agent.network.heartbeat.client.infrastructure.converter;

import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerProperties;
import org.quademex.smart.agent.network.heartbeat.client.infrastructure.entity.LazyNettyServerPropertiesDO;

/**
 * 服务端配置信息转换器
 */
public class LazyNettyServerPropertiesConverterImpl implements LazyNettyServerPropertiesConverter {

    @Override
    public LazyNettyServerProperties toLazyNettyServerProperties(LazyNettyServerPropertiesDO lazyNettyServerPropertiesDO) {
        // Null input gives null output rather than an empty object, so callers must check the
        // result before using it.
        if ( lazyNettyServerPropertiesDO == null ) {
            return null;
        }

        LazyNettyServerProperties lazyNettyServerProperties = new LazyNettyServerProperties();

        // LocalDateTime and enum values are immutable, so the source and the new object may share
        // the same instances.
        lazyNettyServerProperties.setClientId( lazyNettyServerPropertiesDO.getClientId() );
        lazyNettyServerProperties.setConnectStatus( lazyNettyServerPropertiesDO.getConnectStatus() );
        lazyNettyServerProperties.setCreateTime( lazyNettyServerPropertiesDO.getCreateTime() );
        lazyNettyServerProperties.setInetHost( lazyNettyServerPropertiesDO.getInetHost() );
        lazyNettyServerProperties.setInetPort( lazyNettyServerPropertiesDO.getInetPort() );
        lazyNettyServerProperties.setType( lazyNettyServerPropertiesDO.getType() );
        lazyNettyServerProperties.setUpdateTime( lazyNettyServerPropertiesDO.getUpdateTime() );

        return lazyNettyServerProperties;
    }

    @Override
    public LazyNettyServerPropertiesDO fromLazyNettyServerProperties(LazyNettyServerProperties lazyNettyServerProperties) {
        if ( lazyNettyServerProperties == null ) {
            return null;
        }

        // isDeleted is not set in this method, so it stays null on the returned entity whatever
        // the stored row held.
        LazyNettyServerPropertiesDO lazyNettyServerPropertiesDO = new LazyNettyServerPropertiesDO();

        lazyNettyServerPropertiesDO.setClientId( lazyNettyServerProperties.getClientId() );
        lazyNettyServerPropertiesDO.setConnectStatus( lazyNettyServerProperties.getConnectStatus() );
        lazyNettyServerPropertiesDO.setCreateTime( lazyNettyServerProperties.getCreateTime() );
        lazyNettyServerPropertiesDO.setInetHost( lazyNettyServerProperties.getInetHost() );
        lazyNettyServerPropertiesDO.setInetPort( lazyNettyServerProperties.getInetPort() );
        lazyNettyServerPropertiesDO.setType( lazyNettyServerProperties.getType() );
        lazyNettyServerPropertiesDO.setUpdateTime( lazyNettyServerProperties.getUpdateTime() );

        return lazyNettyServerPropertiesDO;
    }
}
