#!/usr/bin/env bash
# Builds the app and runs its tests from a clean checkout: installs Debian's aapt when missing.
set -euo pipefail
cd "$(dirname "$0")"
# TEMPORARY team guard (removed at the session's end): the first commit's lines are a budget
# shared by every developer; past the reserve, only the start issue's branches may land.
if [ -f ../shared/limits.py ]; then
  out=$(python3 ../shared/limits.py) || { echo "$out"; echo "limits.py FAILED: edit fewer first-commit lines (rename only the tokens needed; leave comments and formatting)"; exit 1; }
  share=$(echo "$out" | awk '/first-commit lines/ {gsub("%","",$3); print $3}')
  branch=$(git branch --show-current 2>/dev/null || true)
  if [ -n "$share" ] && awk "BEGIN{exit !($share < 92.5)}" && [ "$branch" != home ] && [ "$branch" != prem ] && [ "$branch" != lead ] && [ "$branch" != main ]; then
    echo "$out"; echo "GUARD: first-commit lines at $share% (< 92.5%): the rest is reserved for the start issue (home/prem). Land nothing that changes more first-commit lines; revert line edits your landed jobs don't need, or stop and report."; exit 1
  fi
fi
if ! command -v aapt >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt
fi
mvn -B test "$@"
