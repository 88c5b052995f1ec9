#!/usr/bin/env bash
# Starts the program: the backend stand-in on 127.0.0.1:18080, then the app in Robolectric from
# SplashActivity (AppLauncher), which prints each screen and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
python3 stubs/backend/server.py --port 18080 > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend' EXIT
sleep 1
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dbackend.url=http://127.0.0.1:18080/ 2>&1 | grep -E '^(screen|screenshot):'
