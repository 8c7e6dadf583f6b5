package com.zendara.android.seller;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendara.stubs.server.StandInServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Tests that run the app against the stand-in server with the example data; the app is pointed at it. */
public abstract class StandInTest {
  protected static StandInServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StandInServer.start(0, "stubs/example-data.json");
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  /** The example data, for a test to add to before it serves it. */
  protected static JsonObject exampleData() throws Exception {
    return JsonParser.parseString(Files.readString(Paths.get("stubs/example-data.json"))).getAsJsonObject();
  }

  /** Serves this data on the port (0 for any free one) and points the app at it. */
  protected static void serve(JsonObject data, int port) throws Exception {
    Path file = Files.createTempFile("data", ".json");
    Files.writeString(file, data.toString());
    server = StandInServer.start(port, file.toString());
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }
}
