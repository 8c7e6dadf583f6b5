package com.zendara.android.seller;

import com.zendara.stubs.server.StandInServer;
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

  @AfterClass
  public static void stopServer() {
    server.stop();
  }
}
