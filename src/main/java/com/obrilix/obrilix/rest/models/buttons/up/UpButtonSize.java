package com.obrilix.obrilix.rest.models.buttons.up;

/**
 * Hexagon sizes of the command buttons. Width and height are in units of the 450-wide layout that
 * Resizer scales from: BIG and SMALL on the main pages, SORT, SORT_BIG and SORT_SMALL on the sort
 * screen, COMMAND_RESULT for the result image.
 */
public enum UpButtonSize
{
    BIG(160, 140),
    SMALL(110, 96),
    SORT(100, 87),
    SORT_BIG(140, 122),
    SORT_SMALL(100, 87),
    COMMAND_RESULT(80, 70);

    private int mWidth;
    private int mHeight;

    UpButtonSize(int width, int height)
    {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }
}
