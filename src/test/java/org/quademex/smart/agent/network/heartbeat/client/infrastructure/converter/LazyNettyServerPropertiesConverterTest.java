/*
 * Checks that the converter carries every field from the domain object to the entity and back
 * unchanged, and maps null to null both ways.
 */
package org.quademex.smart.agent.network.heartbeat.client.infrastructure.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.quademex.smart.agent.network.heartbeat.client.infrastructure.converter.LazyNettyServerPropertiesConverter.INSTANCE;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.quademex.smart.agent.network.heartbeat.client.config.PropertiesType;
import org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties.LazyNettyServerProperties;
import org.quademex.smart.agent.network.heartbeat.client.infrastructure.entity.LazyNettyServerPropertiesDO;
import org.quademex.smart.agent.network.heartbeat.common.enums.NettyClientStatus;

/**
 * 服务端配置信息转换器测试
 */
class LazyNettyServerPropertiesConverterTest {

    @Test
    void convertsEveryFieldBothWaysAndNullToNull() {
        // Every field is set, times at the LocalDateTime extremes, so a dropped or altered field
        // breaks the round-trip equality.
        LazyNettyServerProperties lazyNettyServerProperties = new LazyNettyServerProperties().setClientId("client")
                .setConnectStatus(NettyClientStatus.ON_LINE).setCreateTime(LocalDateTime.MIN).setInetHost("localhost")
                .setInetPort(8080).setType(PropertiesType.DB).setUpdateTime(LocalDateTime.MAX);
        LazyNettyServerPropertiesDO lazyNettyServerPropertiesDO = INSTANCE.fromLazyNettyServerProperties(lazyNettyServerProperties);
        // The domain object has no deleted flag, so the entity's flag stays null.
        assertNull(lazyNettyServerPropertiesDO.getIsDeleted());
        // Setting the flag on the entity before converting back shows that it does not leak into
        // the domain object.
        assertEquals(lazyNettyServerProperties, INSTANCE.toLazyNettyServerProperties(lazyNettyServerPropertiesDO.setIsDeleted(true)));
        assertNull(INSTANCE.toLazyNettyServerProperties(null));
        assertNull(INSTANCE.fromLazyNettyServerProperties(null));
    }
}
