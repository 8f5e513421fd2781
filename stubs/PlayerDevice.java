// Stand-in for the player device that the app commands: not the device itself, only a listener on
// this machine that prints each command it receives, one line a command.
// Run: java stubs/PlayerDevice.java PORT
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class PlayerDevice {
    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("listening on 127.0.0.1:" + server.getLocalPort());
            while (true) {
                // The app writes one command and closes the socket, with no newline.
                try (Socket client = server.accept()) {
                    System.out.println(new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
    }
}
