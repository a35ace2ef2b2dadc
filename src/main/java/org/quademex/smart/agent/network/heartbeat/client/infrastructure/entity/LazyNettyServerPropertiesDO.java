/*
 * Table entity for lazy_netty_server_properties, mapped by the lazy ORM annotations. Each field
 * names its column and comment, and some also give a column type. Client id, host and port carry
 * the unique-field annotation, while the other fields are plain columns. Lombok supplies chained
 * accessors, and the converter maps this entity to the domain model for every field except
 * isDeleted.
 */
package org.quademex.smart.agent.network.heartbeat.client.infrastructure.entity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.experimental.Accessors;
import org.quademex.smart.agent.network.heartbeat.client.config.PropertiesType;
import org.quademex.smart.agent.network.heartbeat.common.enums.NettyClientStatus;
import org.wu.framework.lazy.orm.core.stereotype.LazyTable;
import org.wu.framework.lazy.orm.core.stereotype.LazyTableField;
import org.wu.framework.lazy.orm.core.stereotype.LazyTableFieldUnique;

/**
 * 服务端配置信息
 */
@LazyTable(tableName = "lazy_netty_server_properties", comment = "服务端配置信息")
@Schema(title = "lazy_netty_server_properties", description = "服务端配置信息")
@Data
@Accessors(chain = true)
public class LazyNettyServerPropertiesDO {

    /**
     * One of three fields carrying the unique-field annotation, alongside inetHost and inetPort.
     */
    @Schema(description = "客户身份ID", name = "clientId", example = "")
    @LazyTableFieldUnique(name = "client_id", comment = "客户身份ID", columnType = "varchar(255)")
    private String clientId;

    @Schema(description = "状态(on_line、off_line)", name = "connectStatus", example = "")
    @LazyTableField(name = "connect_status", comment = "状态(on_line、off_line)", columnType = "varchar(255)")
    private NettyClientStatus connectStatus;

    @Schema(description = "创建时间", name = "createTime", example = "")
    @LazyTableField(name = "create_time", comment = "创建时间")
    private LocalDateTime createTime;

    @Schema(description = "服务端host", name = "inetHost", example = "")
    @LazyTableFieldUnique(name = "inet_host", comment = "服务端host", columnType = "varchar(255)")
    private String inetHost;

    @Schema(description = "服务端端口", name = "inetPort", example = "")
    @LazyTableFieldUnique(name = "inet_port", comment = "服务端端口", columnType = "int")
    private Integer inetPort;

    /**
     * The only field with no domain-model counterpart. The converter neither reads nor writes it,
     * so entities built from the domain model carry null here.
     */
    @Schema(description = "是否删除", name = "isDeleted", example = "")
    @LazyTableField(name = "is_deleted", comment = "是否删除")
    private Boolean isDeleted;

    @Schema(description = "类型（配置、DB）", name = "type", example = "")
    @LazyTableField(name = "type", comment = "类型（配置、DB）", columnType = "varchar(255)")
    private PropertiesType type;

    @Schema(description = "更新时间", name = "updateTime", example = "")
    @LazyTableField(name = "update_time", comment = "更新时间")
    private LocalDateTime updateTime;
}
