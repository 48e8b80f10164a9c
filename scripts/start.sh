#!/usr/bin/env bash
# The start command: boots the app under Robolectric (launcher screen, or the screen named as the
# first argument, e.g. .ui.home.SettingFontActivity, with key=value string extras after it), writes the
# visible view tree and a PNG screenshot under target/app-run/ and prints where.
# usage: scripts/start.sh [.ui.SomeActivity] [key=value ...]
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup-debian.sh
activity=${1:-}
shift || true
extras=$(IFS=,; echo "$*")
mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dapp.activity=$activity" "-Dapp.extras=$extras"
echo "view tree: $(pwd)/target/app-run/view-tree.txt"
echo "screenshot: $(pwd)/target/app-run/screenshot.png"
