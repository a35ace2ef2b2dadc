/*
 * Connection states of a client row, persisted by constant name.
 */
package org.quademex.smart.agent.network.heartbeat.common.enums;

/**
 * 客户端连接状态(on_line、off_line)
 */
public enum NettyClientStatus {
    ON_LINE,
    OFF_LINE
}
