/*
 * Stands for the SQL Server that ErsalMatnActivity reaches through jTDS. Listens on 127.0.0.1 and
 * speaks as much TDS 7.1 as jTDS 1.3.1 uses there: LOGIN7, the SQL batch inside getConnection
 * (answered with @@MAX_PRECISION), RPC sp_prepare (answered without a handle) and sp_executesql,
 * whose statement it runs on its own in-memory H2 database that holds the table payam (an H2
 * error goes back as an ERROR token).
 */
package air.RoozShomarDefaMoghaddas11;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlServerStandIn implements Closeable {
    final ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    final Connection db = DriverManager.getConnection("jdbc:h2:mem:");
    final List<Socket> sockets = new ArrayList<>();

    public SqlServerStandIn() throws Exception {
        db.createStatement().execute("create table payam (onvan nvarchar(200), TelHamrah nvarchar(50),"
                + " matn nvarchar(4000), tarikh int, bakhsh nvarchar(50))");
        Thread t = new Thread(this::accept);
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                synchronized (sockets) {
                    sockets.add(s);
                }
                Thread t = new Thread(() -> serve(s));
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
        }
    }

    /** Reads whole messages (packets up to the end-of-message bit) and answers each with one. */
    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                int type, status;
                do {
                    type = in.readUnsignedByte();
                    status = in.readUnsignedByte();
                    byte[] rest = new byte[in.readUnsignedShort() - 4];
                    in.readFully(rest);
                    message.write(rest, 4, rest.length - 4);
                } while ((status & 1) == 0);
                ByteBuffer m = ByteBuffer.wrap(message.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                if (type == 0x10) {
                    // ENVCHANGE to the database that the login names, then the collation (LCID 1033)
                    String database = text(m, m.getShort(68) & 0xffff, 2 * (m.getShort(70) & 0xffff));
                    reply.write(0xE3);
                    le(reply, 3 + 2 * database.length(), 2);
                    reply.write(1);
                    reply.write(database.length());
                    reply.write(database.getBytes(StandardCharsets.UTF_16LE));
                    reply.write(0);
                    reply.write(new byte[] {(byte) 0xE3, 8, 0, 7, 5, 0x09, 0x04, (byte) 0xD0, 0, 0x34, 0});
                    done(reply, 0, 0);
                } else if (type == 0x01) {
                    // SELECT @@MAX_PRECISION: one INT column, one row; the SET options need no answer
                    reply.write(new byte[] {(byte) 0x81, 1, 0, 0, 0, 0, 0, 0x38, 0, (byte) 0xD1});
                    le(reply, 38, 4);
                    done(reply, 0x10, 1);
                } else if (type == 0x03) {
                    rpc(m, reply);
                }
                byte[] body = reply.toByteArray();
                int n = body.length + 8;
                s.getOutputStream().write(new byte[] {4, 1, (byte) (n >> 8), (byte) n, 0, 0, 1, 0});
                s.getOutputStream().write(body);
            }
        } catch (IOException e) {
        }
    }

    /** sp_prepare (id 11) gets a plain DONE; sp_executesql (id 10) runs its statement on H2. */
    private void rpc(ByteBuffer m, ByteArrayOutputStream reply) throws IOException {
        m.position(2);
        int proc = m.getShort();
        m.getShort();
        if (proc != 10) {
            done(reply, 0, 0);
            return;
        }
        List<String> values = new ArrayList<>();
        while (m.hasRemaining()) {
            // name, status, NVARCHAR: 0xE7, max length, collation, byte count, UTF-16LE text
            m.position(m.position() + 1 + 2 * m.get() + 1 + 1 + 2 + 5);
            int bytes = m.getShort() & 0xffff;
            values.add(text(m, m.position(), bytes));
            m.position(m.position() + bytes);
        }
        Matcher p = Pattern.compile("@P(\\d+)").matcher(values.get(0));
        List<String> bound = new ArrayList<>();
        while (p.find()) {
            bound.add(values.get(2 + Integer.parseInt(p.group(1))));
        }
        try {
            int count;
            synchronized (db) {
                PreparedStatement stmt = db.prepareStatement(p.replaceAll("?"));
                for (int i = 0; i < bound.size(); i++) {
                    stmt.setString(i + 1, bound.get(i));
                }
                count = stmt.executeUpdate();
            }
            done(reply, 0x10, count);
        } catch (SQLException e) {
            // ERROR: number, state, class 16, message, server name, procedure name, line
            String msg = e.getMessage();
            reply.write(0xAA);
            le(reply, 12 + 2 * msg.length(), 2);
            le(reply, e.getErrorCode(), 4);
            reply.write(new byte[] {1, 16});
            le(reply, msg.length(), 2);
            reply.write(msg.getBytes(StandardCharsets.UTF_16LE));
            reply.write(new byte[] {0, 0, 1, 0});
            done(reply, 2, 0);
        }
    }

    private static String text(ByteBuffer m, int at, int bytes) {
        return new String(m.array(), at, bytes, StandardCharsets.UTF_16LE);
    }

    private static void done(ByteArrayOutputStream reply, int status, int count) {
        reply.write(0xFD);
        le(reply, status, 2);
        le(reply, 0, 2);
        le(reply, count, 4);
    }

    private static void le(ByteArrayOutputStream out, long v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (v >> (8 * i)));
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (sockets) {
            for (Socket s : sockets) {
                s.close();
            }
        }
        try {
            db.close();
        } catch (SQLException e) {
        }
    }
}
