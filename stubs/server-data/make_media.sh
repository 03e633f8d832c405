#!/bin/sh
# Writes the small media files of the stand-in server's drive (run once from this folder; needs python3 and ffmpeg).
set -e
mkdir -p "files/TV Shows/Pattern Show" files/Movies/Reels files/Music files/Pictures files/Documents/Lists "files/~users/1002/Road Trip/Day 1"
ffmpeg -loglevel error -y -f lavfi -i "testsrc=size=96x54:rate=10:duration=3" -f lavfi -i "sine=frequency=440:duration=3" \
  -c:v libx264 -preset veryslow -crf 40 -pix_fmt yuv420p -c:a aac -b:a 16k -ac 1 -movflags +faststart "files/Movies/Test Pattern.mp4"
ffmpeg -loglevel error -y -f lavfi -i "smptebars=size=96x54:rate=10:duration=2" -f lavfi -i "sine=frequency=330:duration=2" \
  -c:v libx264 -preset veryslow -crf 40 -pix_fmt yuv420p -c:a aac -b:a 16k -ac 1 -movflags +faststart "files/TV Shows/Pattern Show/S01E01.mp4"
# the reels of the catalogue's titles (two files of one title) are copies of the two videos
cp "files/Movies/Test Pattern.mp4" "files/Movies/Reels/Reel A.mp4"
cp "files/TV Shows/Pattern Show/S01E01.mp4" "files/Movies/Reels/Reel B.mp4"
printf 'Test Pattern\nThe Grid\nReel Collection\n' > files/Documents/Lists/films.txt
printf 'Three Notes\nTwo Notes\n' > files/Documents/Lists/songs.txt
printf 'Day 1: the beach.\n' > "files/~users/1002/Road Trip/Day 1/notes.txt"
# HLS renditions of the movie (fragmented MP4, one keyframe a second), named by their height
mkdir -p "hls/Movies/Test Pattern"
for size in 96x54 48x28; do
  ffmpeg -loglevel error -y -f lavfi -i "testsrc=size=$size:rate=10:duration=3" -f lavfi -i "sine=frequency=440:duration=3" \
    -c:v libx264 -preset veryslow -crf 40 -pix_fmt yuv420p -g 10 -c:a aac -b:a 16k -ac 1 \
    -movflags +frag_keyframe+empty_moov+default_base_moof "hls/Movies/Test Pattern/${size#*x}p.mp4"
done
python3 - <<'PY'
import math, struct, wave, zlib
def tone(name, notes):
    w = wave.open('files/Music/' + name, 'wb')
    w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000)
    for f in notes:
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * f * i / 8000)) for i in range(4000)))
    w.close()
tone('Three Notes.wav', (440, 554, 659))
tone('Two Notes.wav', (392, 523))
def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
def png(name, colour):
    raw = b''.join(b'\0' + b''.join(bytes(colour(x, y)) for x in range(64)) for y in range(64))
    open('files/' + name, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 64, 8, 2, 0, 0, 0))
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
png('Pictures/Checkers.png', lambda x, y: (40, 90, 160) if (x // 16 + y // 16) % 2 else (230, 180, 40))
png('Pictures/Stripes.png', lambda x, y: (200, 60, 60) if x // 8 % 2 else (240, 240, 240))
png('~users/1002/Road Trip/Map.png', lambda x, y: (60, 160, 80) if (x - 32) ** 2 + (y - 32) ** 2 < 400 else (90, 140, 220))
png('~users/1002/Road Trip/Day 1/Beach.png', lambda x, y: (90, 170, 230) if y < 36 else (230, 210, 150))
PY
