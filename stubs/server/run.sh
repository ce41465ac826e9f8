#!/bin/sh
# Backend replacement (stand-in for the app's servers): compiles stubs/server and runs it in the foreground.
# Usage: sh stubs/server/run.sh   (from the project root; -D options go in JAVA_OPTS, e.g. JAVA_OPTS=-Dstub.log=false)
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar}
out=${TMPDIR:-/tmp}/stub-server-classes
rm -rf "$out" && mkdir -p "$out"
javac -nowarn -cp "$gson" -d "$out" $(find "$here/java" -name '*.java')
exec java $JAVA_OPTS -cp "$out:$here/data:$gson" server.StubServer
