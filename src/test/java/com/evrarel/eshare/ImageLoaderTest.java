/*
 * Checks that ImageLoader fetches an image over HTTP once and then shows it from its memory and
 * disk caches. setUp starts a JDK HttpServer on a free loopback port. It serves the project's icon
 * at /icon.png, answers 404 to any other path and counts every request. display hands a URL to the
 * loader, runs the looper until the view has a drawable or about two seconds pass, and checks the
 * request count, which shows whether the network was used.
 */
package com.evrarel.eshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.evrarel.frame.image.ImageLoader;
import com.evrarel.text.StringCodec;
import com.evrarel.util.CommonUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ImageLoader with images served over HTTP on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	HttpServer server;
	AtomicInteger requests = new AtomicInteger();
	String base;

	@Before
	public void setUp() throws Exception {
		// The path is relative to the working directory, so the tests expect to run from the
		// project root.
		final byte[] png = Files.readAllBytes(Paths.get("res/drawable/icon.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			boolean found = exchange.getRequestURI().getPath().equals("/icon.png");
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
			if (found) exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	ImageView display(ImageLoader loader, String url, int expectedRequests) throws InterruptedException {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setTag(url);
		loader.display(view, url, null);
		// The loop runs up to 100 rounds of 20 ms, about two seconds. The loader's result reaches
		// the view only through the main looper, so the looper is run each round.
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The counter belongs to this test's instance, so it counts every request made so far in
		// the test.
		assertEquals(expectedRequests, requests.get());
		return view;
	}

	static File cacheFile(String url) {
		return new File(CommonUtils.joinPath(ImageLoader.cacheDir, StringCodec.toFileName(url)));
	}

	@Test
	public void downloadsOnceThenShowsFromMemory() throws Exception {
		String url = base + "icon.png";
		// Removing a file left by an earlier run makes the first display download.
		cacheFile(url).delete();
		ImageLoader loader = ImageLoader.create();
		assertNotNull(display(loader, url, 1).getDrawable());
		assertTrue(cacheFile(url).length() > 0);
		assertNotNull(display(loader, url, 1).getDrawable());
		// a new loader has an empty memory cache and reads the disk cache
		assertNotNull(display(ImageLoader.create(), url, 1).getDrawable());
	}

	@Test
	public void aFailedDownloadLeavesThePlaceholderAndNoCacheFile() throws Exception {
		String url = base + "missing.png";
		ImageView view = display(ImageLoader.create(), url, 1);
		// The wait and the extra idle give a late result time to land before the view is checked.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(view.getDrawable());
		assertFalse(cacheFile(url).exists());
	}
}
