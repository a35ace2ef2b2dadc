/*
 * Kinds of server configuration, stored and read back by constant name.
 */
package org.quademex.smart.agent.network.heartbeat.client.config;

/**
 * 服务端配置类型（配置、DB）
 */
public enum PropertiesType {
    CONFIG,
    DB
}
