#!/usr/bin/env bash
# Starts the app's launcher activity under Robolectric against the service stand-in and prints
# what the first screen shows (and draws it into target/app-screen.png).
set -euo pipefail
cd "$(dirname "$0")"
command -v aapt >/dev/null || { apt-get update -qq && apt-get install -y -qq aapt; }
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
