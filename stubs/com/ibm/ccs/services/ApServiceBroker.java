// Stand-in for the console's service broker: gives the service the console registered.
package com.ibm.ccs.services;

import com.ibm.ccp.ICciContext;
import java.util.HashMap;
import java.util.Map;

public class ApServiceBroker
{
    private static final ApServiceBroker INSTANCE = new ApServiceBroker();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ApServiceBroker getInstance()
    {
        return INSTANCE;
    }

    /** Registers the console's service for a class; null takes it away. */
    public synchronized void registerService(Class<?> type, Object service)
    {
        services.put(type, service);
    }

    public synchronized Object getService(Class<?> type, ICciContext context) throws ApServiceException
    {
        Object service = services.get(type);
        if (service == null)
            throw new ApServiceException("No service registered for " + type.getName(), null);
        return service;
    }
}
