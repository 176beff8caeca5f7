#!/usr/bin/env bash
# A developer's build in a build folder of one's own: build/check.sh NAME GOAL [mvn args...]
# (FORCE="prefix ..." compiles paths that build/excluded.txt still leaves out). Errors: /tmp/build-NAME/errors.txt
set -uo pipefail
name=$1; goal=$2; shift 2
cd "$(dirname "$0")/.."
B=/tmp/build-$name
mkdir -p "$B"
mvn -B -DbuildDir="$B" -Dforce="${FORCE:-}" "$goal" "$@" > "$B/mvn.log" 2>&1
rc=$?
grep -E '^\[ERROR\]|^e: ' "$B/mvn.log" | grep -vE 'To see the full stack|Re-run Maven|^\[ERROR\] *$|For more information|Help 1|-> \[Help' > "$B/errors.txt"
grep -E 'Tests run:|BUILD|android.sh:' "$B/mvn.log" | tail -5
echo "exit $rc; $(wc -l < "$B/errors.txt") error lines in $B/errors.txt (full log $B/mvn.log)"
exit $rc
