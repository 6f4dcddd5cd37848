/*
 * Runs two checks. A line logged through LogUtils must land in the day's log file under the app's
 * files directory, next to a start-up line the test never writes. Events passed to the event
 * collection provider must be stored only after startCollection has been called.
 */
package com.mm.android.logmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mm.android.eventcollectionmodule.JJEvent.bean.EventBean;
import com.mm.android.eventcollectionmodule.JJEvent.dao.EventRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.manager.Providers;

/** Start-up logging into the daily file, and the event collection module behind Providers. */
@RunWith(RobolectricTestRunner.class)
public class LogAndEventTest {

    @Test
    public void aLogLineLandsInTodaysFile() throws Exception {
        LogUtils.info("about to test");
        // The expected name is today's date in yyyy-MM-dd form followed by _dmss_Log.txt, in the
        // logs folder of the files directory.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/" + day + "_dmss_Log.txt");
        String text = new String(Files.readAllBytes(file.toPath()));
        // The test never writes this line itself, so it must come from app start-up.
        assertTrue(text.contains("open DMSS again"));
        assertTrue(text.contains("INFO    gdss    about to test"));
    }

    @Test
    public void eventsAreKeptOnlyOnceCollectionHasStarted() {
        // Logged before startCollection, so it must not be stored; only the second event counts.
        Providers.getEventCollectionProvider().logEvent("dev1", "early", 1L, "device", 0);
        Providers.getEventCollectionProvider().startCollection();
        Providers.getEventCollectionProvider().logEvent("dev1", "online", 2L, "device", 0);
        List<EventBean> stored = EventRepository.getInstance().queryByGroup(10, "device");
        assertEquals(1, stored.size());
        // The stored content keeps the event text wrapped in quotes.
        assertEquals("\"online\"", stored.get(0).getContent());
        EventRepository.getInstance().delete(stored);
        // Deleting the queried beans leaves the group empty again.
        assertEquals(0, EventRepository.getInstance().queryByGroup(10, "device").size());
    }
}
