/* Stand-in for the app's media hosts: builds the HLS playlists, tiny MPEG-TS segments and
   placeholder PNG images that StandInServer serves. */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    static final int SEGMENT_SECONDS = 6;
    private static final int PMT_PID = 0x1000;

    private Media() { }

    /** A live playlist slides with the clock; a VOD playlist lists the whole duration and ends. */
    static String playlist(boolean live, int durationSeconds) {
        long first = live ? Store.now() / 1000 / SEGMENT_SECONDS - 2 : 0;
        long count = live ? 3 : Math.max(1, (durationSeconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        if (!live) sb.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long i = first; i < first + count; i++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg-").append(i).append(".ts\n");
        }
        if (!live) sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    /** A valid transport stream segment: program tables (PAT, PMT) and padding packets. */
    static byte[] segment(long sequence) {
        // The segment holds only the two program tables and eight padding packets, so a player
        // reading it gets no audio or video, unlike the app's media hosts, whose segments carry
        // the programme itself.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cc = (int) (sequence & 0xF);
        out.writeBytes(psiPacket(0, cc, section(0x00, 1, new byte[]{0, 1, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID})));
        out.writeBytes(psiPacket(PMT_PID, cc, section(0x02, 1, new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0})));
        for (int i = 0; i < 8; i++) {
            byte[] p = new byte[188];
            p[0] = 0x47;
            p[1] = 0x1F;
            p[2] = (byte) 0xFF;
            p[3] = 0x10;
            for (int j = 4; j < 188; j++) p[j] = (byte) 0xFF;
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    private static byte[] section(int tableId, int idExtension, byte[] payload) {
        int length = 5 + payload.length + 4;
        ByteBuffer b = ByteBuffer.allocate(3 + length);
        b.put((byte) tableId).put((byte) (0xB0 | length >> 8)).put((byte) length);
        b.put((byte) (idExtension >> 8)).put((byte) idExtension).put((byte) 0xC1).put((byte) 0).put((byte) 0);
        b.put(payload);
        b.putInt(crcMpeg(b.array(), b.position()));
        return b.array();
    }

    private static byte[] psiPacket(int pid, int cc, byte[] section) {
        byte[] p = new byte[188];
        p[0] = 0x47;
        p[1] = (byte) (0x40 | pid >> 8);
        p[2] = (byte) pid;
        p[3] = (byte) (0x10 | cc);
        p[4] = 0;
        System.arraycopy(section, 0, p, 5, section.length);
        for (int i = 5 + section.length; i < 188; i++) p[i] = (byte) 0xFF;
        return p;
    }

    private static int crcMpeg(byte[] data, int length) {
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    /** A small 16x9 PNG in a colour taken from the name, so each picture differs. */
    static byte[] png(String name) {
        // Every picture is one flat colour drawn from the name's hash rather than a real
        // thumbnail, so the same name always gives the same colour and different names usually
        // give different ones.
        int w = 16, h = 9, rgb = name.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[1024];
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
