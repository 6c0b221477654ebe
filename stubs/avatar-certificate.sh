#!/usr/bin/env bash
# Makes the avatar stand-in's self-signed certificate for its host, into the stubs' classes, and a
# trust store holding it beside them, for the runs that download from it.
set -euo pipefail
target=$1
mkdir -p "$target/classes/avatar"
rm -f "$target/classes/avatar/server.p12" "$target/avatar.cer" "$target/avatar-trust.p12"
keytool -genkeypair -alias avatar -keyalg RSA -keysize 2048 -validity 3650 -dname CN=cravatar.eu \
    -ext SAN=dns:cravatar.eu,dns:localhost -storetype PKCS12 -storepass changeit \
    -keystore "$target/classes/avatar/server.p12" -noprompt
keytool -exportcert -alias avatar -storepass changeit -keystore "$target/classes/avatar/server.p12" -file "$target/avatar.cer"
keytool -importcert -alias avatar -file "$target/avatar.cer" -storetype PKCS12 -storepass changeit \
    -keystore "$target/avatar-trust.p12" -noprompt
