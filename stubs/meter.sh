#!/usr/bin/env bash
# STAND-IN METER: starts MeterStub, a Modbus RTU slave that stands in for the power meter, on
# a pseudo serial port. socat makes the port and links it under PORT, a name that jssc's
# SerialPortList lists, and joins it to the stand-in's input and output. Needs socat and a JDK;
# making a link in /dev needs root.
#
# Usage: stubs/meter.sh [PORT (/dev/ttyUSB90)] [REGISTER FILE (stubs/pro-meter.txt)] [SLAVE ADDRESS (1)]
set -e
here="$(cd "$(dirname "$0")" && pwd)"
port="${1:-/dev/ttyUSB90}"
regs="$(realpath "${2:-$here/pro-meter.txt}")"
slave="${3:-1}"
classes="$(mktemp -d)"
javac -d "$classes" "$here/MeterStub.java"
exec socat pty,raw,echo=0,link="$port" EXEC:"java -cp $classes MeterStub $regs $slave"
