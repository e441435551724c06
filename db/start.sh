#!/bin/bash
# Installs Debian's MariaDB server when it is missing, starts it on this machine, and creates the
# database cinema with its user (marketing / marketing), loading db/schema.sql afresh.
set -e
cd "$(dirname "$0")"

if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start
fi

mariadb <<'SQL'
DROP DATABASE IF EXISTS cinema;
CREATE DATABASE cinema;
CREATE USER IF NOT EXISTS 'marketing'@'localhost' IDENTIFIED BY 'marketing';
GRANT ALL PRIVILEGES ON cinema.* TO 'marketing'@'localhost';
SQL
mariadb cinema < schema.sql
