#!/usr/bin/env bash
# Builds the app and runs its tests from a clean checkout: installs Debian's aapt when missing.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt
fi
mvn -B test "$@"
