CREATE TABLE IF NOT EXISTS lazy_netty_server_properties (
    client_id varchar(255),
    connect_status varchar(255),
    create_time datetime,
    inet_host varchar(255),
    inet_port int,
    is_deleted boolean,
    type varchar(255),
    update_time datetime,
    UNIQUE (client_id, inet_host, inet_port)
);
