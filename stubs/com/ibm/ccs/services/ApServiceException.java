// Stand-in for the console services' checked exception.
package com.ibm.ccs.services;

public class ApServiceException extends Exception
{
    public ApServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
