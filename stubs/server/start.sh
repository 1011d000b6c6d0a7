#!/bin/bash
# Starts the stand-in server (StandInServer.java) in the background on 127.0.0.1:80 and :443,
# after making its self-signed certificate (work/standin.p12) and the trust store that the app's
# JVM uses (work/standin-trust.p12). Needs root for the two ports. Its log: work/server.log.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p work
HOSTS=appconfig.example,apps-catalog.example,randomcall.example,callroom.example
if [ ! -f work/standin-trust.p12 ]; then
  rm -f work/standin.p12 work/standin.crt
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore work/standin.p12 -storepass changeit -dname CN=appconfig.example \
    -ext "SAN=$(echo "dns:$HOSTS" | sed 's/,/,dns:/g')" >/dev/null 2>&1
  keytool -exportcert -alias standin -keystore work/standin.p12 -storepass changeit -file work/standin.crt >/dev/null 2>&1
  keytool -importcert -noprompt -alias standin -file work/standin.crt -storetype PKCS12 \
    -keystore work/standin-trust.p12 -storepass changeit >/dev/null 2>&1
fi
if (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
  echo "stand-in server already running"; exit 0
fi
nohup java StandInServer.java data work/standin.p12 changeit > work/server.log 2>&1 &
for i in $(seq 1 60); do
  if (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then cat work/server.log; exit 0; fi
  sleep 0.5
done
echo "stand-in server did not start:" >&2; cat work/server.log >&2; exit 1
