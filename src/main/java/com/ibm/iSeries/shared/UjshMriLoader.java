package com.ibm.iSeries.shared;

import com.ibm.as400.access.Trace;
import com.ibm.ccp.ICciContext;
import com.ibm.ccs.services.ApServiceBroker;
import com.ibm.ccs.services.ApServiceException;
import com.ibm.ccs.services.IApLocalizationService;
import com.ibm.ui.util.UtResourceLoader;

/**
Class which fronts for the localization service (or UtResourceLoader as a
back-up) for looking up and loading MRI strings.  <p>
Critical things to do to use this class:<br>
1.  Construct UjshMriLoader, passing in reference to ICciContext service.<br>
2.  Execute getMriString(....) to load strings.
**/
public final class UjshMriLoader
{
    /**
    Copyright notice.
    **/
    protected static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2001, 2007";
    }

	// Private data.
	/**
	ICciContext instance.
	**/
	ICciContext                  m_oContext = null;
	/**
	ResourceBundle name.
	**/
	String                       m_sResourceBundle = null;
	/**
	Localization service.  May be null.
	**/
    IApLocalizationService       m_oLocalizationService = null;
    /**
    Resouce loader.  Only used as a back-up
    if no localization service could be obtained.
    **/
    UtResourceLoader             m_oResourceLoader = null;

	/**
	Constructor.
	**/
	public UjshMriLoader(ICciContext oContext, String sResourceBundle)
	{
		String prefix = "UjshMriLoader: ";

		// Validate.
		if (oContext == null)
		{
			// Bad arguments are logged, not thrown, and every field stays null. getMriString then
			// returns a "UtResourceLoader NOT SPECIFIED" message instead of failing.
			Trace.log(Trace.ERROR,
					  prefix + "ERROR: null ICciContext parameter.",
					  new IllegalArgumentException(prefix + "ERROR: null ICciContext parameter."));
			return;
		}
		if (sResourceBundle == null || sResourceBundle.equals(""))
		{
			Trace.log(Trace.ERROR,
					  prefix + "ERROR: null or blank resource bundle parameter.",
					  new IllegalArgumentException(prefix + "ERROR: null or blank resource bundle parameter."));
			return;
		}
		
		// Init.
		m_oContext = oContext;
		m_sResourceBundle = sResourceBundle;

		// Get localization service instance.
		// - If this fails, then use UtResourceLoader.
		//   However, this is not valid in a multi-user environment (webnav).
		m_oLocalizationService = getMriLoader();
		if (m_oLocalizationService == null)
		{
			m_oResourceLoader = new UtResourceLoader(m_sResourceBundle);

			Trace.log(Trace.WARNING, 
					  prefix + "WARNING: Could not get IApLocalizationService instance for resource bundle: " + 
					  m_sResourceBundle + "\n   -- Using UtResourceLoader for loading MRI.  " +
					  "This is not valid in multi-user environments (webnav).");
		}

		// The description string is built only when diagnostic tracing is on.
		if (Trace.isTraceOn() && Trace.isTraceDiagnosticOn())
			Trace.log(Trace.DIAGNOSTIC, prefix + this.toString());
	}

	/**
	Retrieves Localization service instance.
	**/
	private IApLocalizationService getMriLoader()
	{
		String prefix = "UjshMriLoader.getMriLoader: ";
		IApLocalizationService oLocalizationService = null;
		
		if (m_oContext != null)
		{
			try
			{	
				// Get the service...
				oLocalizationService = (IApLocalizationService) ApServiceBroker.getInstance().getService(IApLocalizationService.class, m_oContext);

				// Set up the resource bundle that we will use.
				if (oLocalizationService != null)
					oLocalizationService.setResourceBundleName(m_sResourceBundle);
				else
					Trace.log(Trace.ERROR,
							  prefix + "ERROR: null IApLocalizationService instance.",
							  new IllegalArgumentException(prefix + "ERROR: null IApLocalizationService instance."));
			}
			catch (ApServiceException ase)
			{
				// Clearing the service here makes the constructor fall back to UtResourceLoader.
				oLocalizationService = null;
				Trace.log(Trace.ERROR,
						  prefix + "ERROR: ApServiceException caught.",
						  ase);
			}
		}
		
		return oLocalizationService;
	}

	/*
	Retrieve the MRI string for a key, using the Localization service
	if available and the resource loader otherwise.
	@param sKey       The string ID to retrieve.
	@return           The String value of the key.
	*/
	public String getMriString(String sKey)
	{
		String prefix = "UjshMriLoader.getMriString: ";
		String sMri = null;
		
		// Callers always get a non-null String. An empty or null key, a missing service or a
		// missing string all come back as a message starting with the method prefix, which callers
		// can only tell apart by its text.
		if (sKey != null && !sKey.equals(""))
		{
			if (m_oLocalizationService != null)
				sMri = getMriString(m_oLocalizationService, sKey);
			else
				sMri = getMriString(m_oResourceLoader, sKey);
		}
		else
		{
			sMri = prefix + "ERROR: KEY NOT SPECIFIED";
			Trace.log(Trace.ERROR,
					  sMri,
					  new IllegalArgumentException(sMri));
		}

		return sMri;		
	}
	
    /**
     * The overload is picked by the static type of the first argument. The instance getMriString
     * passes the service when it is non-null and the loader otherwise.
     */
    private static String getMriString(IApLocalizationService oLocalizationService, String sKey)
	{
		String prefix = "UjshMriLoader.getMriString: ";
		String sMri = null;
		
		if (oLocalizationService == null)
		{
			sMri = prefix + "ERROR: IApLocalizationService NOT SPECIFIED";
			Trace.log(Trace.ERROR,
					  sMri,
					  new IllegalArgumentException(sMri));
		}
		else
		{
			try
			{
				sMri = oLocalizationService.getString(sKey);

				// A null from the service is turned into a placeholder, so null never reaches the
				// caller.
				if (sMri == null)
				{
					sMri = prefix + "STRING NOT RETURNED FOR KEY: " + sKey;
					Trace.log(Trace.WARNING, sMri);
				}
			}
			catch (ApServiceException exc)
			{
				sMri = prefix + "EXCEPTION WHEN RETRIEVING KEY: " + sKey;
				Trace.log(Trace.ERROR,
						  prefix + "ERROR: ApServiceException caught.",
						  exc);
			}
		}

		return sMri;
	}

    
    private static String getMriString(UtResourceLoader oLoader, String sKey)
	{
		String prefix = "UjshMriLoader.getMriString: ";
		Object oObject = null;
		String sMri = null;

		if (oLoader == null)
		{
			sMri = prefix + "UtResourceLoader NOT SPECIFIED";
			Trace.log(Trace.ERROR,
					  sMri,
					  new IllegalArgumentException(sMri));
		}
		else
		{
			oObject = oLoader.getObject(sKey);

			// A resource that is not a String is treated the same as a missing key.
			if (oObject != null && oObject instanceof String)
			{
				sMri = (String)oObject;
			}
			else
			{
				sMri = prefix + "STRING NOT RETURNED FOR KEY: " + sKey;
				Trace.log(Trace.WARNING, sMri);
			}
		}

		return sMri;
	}
    
    public String toString()
	{
		StringBuffer oBuffer = new StringBuffer(200); 
		
		oBuffer.append("UjshMriLoader: ");
		oBuffer.append("m_sResourceBundle = " + m_sResourceBundle);
		// Only whether each source is set is reported, not its contents.
		oBuffer.append(", m_oLocalizationService = " + (m_oLocalizationService != null ? "set" : "null"));
		oBuffer.append(", m_oResourceLoader = " + (m_oResourceLoader != null ? "set" : "null"));
		
		return oBuffer.toString();
	}
}
