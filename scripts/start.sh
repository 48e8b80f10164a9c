#!/usr/bin/env bash
# The start command: boots the app under Robolectric (launcher screen, or the screen named as the
# first argument, e.g. .ui.home.SettingFontActivity, with key=value string extras after it), writes the
# visible view tree and a PNG screenshot under target/app-run/ and prints where.
# usage: [APP_AGREE=true] [APP_TAP=text] [APP_FOLLOW=true] [APP_DATA=uri] scripts/start.sh [.ui.SomeActivity] [key=value ...]
# (APP_AGREE: consent given before; APP_TAP: in turn click the view showing a text or with an #id, or type
# into a field (#id=text), each on the screen the one before opened; APP_FOLLOW: first open the screen the
# named one started, e.g. a push payload's detail page; APP_BRAND: the phone's maker, e.g. Xiaomi for its push;
# APP_DATA: the intent's data URI, for a screen that reads its query, e.g. the push video page)
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup-debian.sh
activity=${1:-}
shift || true
extras=$(IFS=,; echo "$*")
# the stand-in server for the app's backend (stubs/server) on this machine; the app reaches it
# through -Dapp.server, and what it received is saved to target/app-run/server-records.json
port=${APP_SERVER_PORT:-8765}
mkdir -p target/stub-server target/app-run
javac -d target/stub-server stubs/server/stubserver/*.java
java -cp target/stub-server stubserver.StubServer "$port" > target/stub-server/server.log 2>&1 &
server_pid=$!
trap 'kill $server_pid 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q '^stub server:' target/stub-server/server.log && break; sleep 0.1; done
rc=0
mvn -B -q test -Dtest='AppRun#screenshot' -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dapp.activity=$activity" "-Dapp.extras=$extras" "-Dapp.server=http://127.0.0.1:$port" \
  "-Dapp.agree=${APP_AGREE:-false}" "-Dapp.tap=${APP_TAP:-}" "-Dapp.follow=${APP_FOLLOW:-false}" "-Dapp.brand=${APP_BRAND:-}" "-Dapp.data=${APP_DATA:-}" || rc=$?
exec 3<>"/dev/tcp/127.0.0.1/$port"
printf 'GET /__stub/records HTTP/1.0\r\n\r\n' >&3
sed '1,/^\r$/d' <&3 > target/app-run/server-records.json
exec 3<&-
echo "server records: $(pwd)/target/app-run/server-records.json"
[ "$rc" = 0 ] || exit "$rc"
echo "view tree: $(pwd)/target/app-run/view-tree.txt"
echo "screenshot: $(pwd)/target/app-run/screenshot.png"
