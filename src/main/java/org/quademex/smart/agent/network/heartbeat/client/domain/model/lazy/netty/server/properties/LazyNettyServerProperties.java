/*
 * Domain-side record of one server endpoint for a client: client identity, host and port,
 * connection status, source type and timestamps. Lombok generates getters, setters, equals,
 * hashCode and toString. Chained accessors make each setter return this, so calls can be strung
 * together. It holds the same fields as the table entity except the deletion flag.
 */
package org.quademex.smart.agent.network.heartbeat.client.domain.model.lazy.netty.server.properties;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.experimental.Accessors;
import org.quademex.smart.agent.network.heartbeat.client.config.PropertiesType;
import org.quademex.smart.agent.network.heartbeat.common.enums.NettyClientStatus;

/**
 * 服务端配置信息
 */
@Schema(title = "lazy_netty_server_properties", description = "服务端配置信息")
@Data
@Accessors(chain = true)
public class LazyNettyServerProperties{

    @Schema(description = "客户身份ID", name = "clientId", example = "")
    private String clientId;

    @Schema(description = "状态(on_line、off_line)", name = "connectStatus", example = "")
    private NettyClientStatus connectStatus;

    @Schema(description = "创建时间", name = "createTime", example = "")
    private LocalDateTime createTime;

    @Schema(description = "服务端host", name = "inetHost", example = "")
    private String inetHost;

    /**
     * Boxed Integer, so an unset port stays null rather than 0.
     */
    @Schema(description = "服务端端口", name = "inetPort", example = "")
    private Integer inetPort;

    @Schema(description = "类型（配置、DB）", name = "type", example = "")
    private PropertiesType type;

    @Schema(description = "更新时间", name = "updateTime", example = "")
    private LocalDateTime updateTime;
}
