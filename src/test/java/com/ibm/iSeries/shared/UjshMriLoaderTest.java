/*
 * Checks both ways UjshMriLoader finds strings. It uses the registered localization service when
 * there is one, and a resource loader otherwise. It also checks the error texts that getMriString
 * returns in place of exceptions. The service broker is one shared instance, so each test
 * unregisters the service afterwards.
 */
package com.ibm.iSeries.shared;

import static org.junit.Assert.*;

import com.ibm.ccp.ICciContext;
import com.ibm.ccs.services.ApLocalizationService;
import com.ibm.ccs.services.ApServiceBroker;
import com.ibm.ccs.services.IApLocalizationService;
import org.junit.After;
import org.junit.Test;

public class UjshMriLoaderTest
{
    private static final ICciContext CONTEXT = new ICciContext() {};
    /**
     * Every error text starts with this prefix.
     */
    private static final String PREFIX = "UjshMriLoader.getMriString: ";

    static void console(Class<?> localizationService)
    {
        ApServiceBroker.getInstance().registerService(IApLocalizationService.class, localizationService);
    }

    @After
    public void noService()
    {
        console(null);
    }

    @Test
    public void stringsComeThroughTheServiceElseTheResourceLoader()
    {
        console(ApLocalizationService.class);
        UjshMriLoader loader = new UjshMriLoader(CONTEXT, "mri.TestMri");
        // toString shows which lookup path the constructor chose.
        assertTrue(loader.toString().contains("m_oLocalizationService = set"));
        assertEquals("Hello", loader.getMriString("greeting"));
        // A missing key gives an error text on both paths.
        assertEquals(PREFIX + "STRING NOT RETURNED FOR KEY: nokey", loader.getMriString("nokey"));

        console(null);
        loader = new UjshMriLoader(CONTEXT, "mri.TestMri");
        assertTrue(loader.toString().contains("m_oResourceLoader = set"));
        assertEquals("Hello", loader.getMriString("greeting"));
        assertEquals(PREFIX + "STRING NOT RETURNED FOR KEY: nokey", loader.getMriString("nokey"));
    }

    @Test
    public void badArgumentsAndBundlesGiveErrorText()
    {
        console(ApLocalizationService.class);
        assertEquals(PREFIX + "ERROR: KEY NOT SPECIFIED", new UjshMriLoader(CONTEXT, "mri.TestMri").getMriString(""));
        // A null context or an empty bundle name gives the same text, even when a service is
        // registered.
        assertEquals(PREFIX + "UtResourceLoader NOT SPECIFIED", new UjshMriLoader(null, "mri.TestMri").getMriString("greeting"));
        assertEquals(PREFIX + "UtResourceLoader NOT SPECIFIED", new UjshMriLoader(CONTEXT, "").getMriString("greeting"));
        // A bundle that cannot be found gives the exception text.
        assertEquals(PREFIX + "EXCEPTION WHEN RETRIEVING KEY: greeting", new UjshMriLoader(CONTEXT, "mri.None").getMriString("greeting"));
    }
}
