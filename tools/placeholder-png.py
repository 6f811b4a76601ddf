#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape (a filled square) of one colour.
Usage: placeholder-png.py OUT.png RRGGBB [SIZE]"""
import struct, sys, zlib

def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

out, rgb = sys.argv[1], bytes.fromhex(sys.argv[2])
size = int(sys.argv[3]) if len(sys.argv) > 3 else 48
rows = b''.join(b'\0' + rgb * size for _ in range(size))
with open(out, 'wb') as f:
    f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
