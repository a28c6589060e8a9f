// Stand-in for the PDML panel framework's list item: a name, a shown title and an image file.
package com.ibm.as400.ui.framework.java;

public class ItemDescriptor
{
    private final String name;
    private final String title;
    private final String imageFile;

    public ItemDescriptor(String name, String title)
    {
        this(name, title, null);
    }

    public ItemDescriptor(String name, String title, String imageFile)
    {
        this.name = name;
        this.title = title;
        this.imageFile = imageFile;
    }

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }

    public String getImageFile()
    {
        return imageFile;
    }
}
