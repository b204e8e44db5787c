package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import android.view.MotionEvent;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;

/**
 * Up-button gesture callbacks. MainPresenter extends this, so every presenter implementation gets
 * the button's size, location and list position with these events.
 */
public interface UpButtonClickListener {
    /**
     * Короткое нажатие
     * @param button - UpButton
     * @param upButtonSize - размер
     * @param location - позиция относительно вью
     */
    void onClick(UpButton button, UpButtonSize upButtonSize, int[] location);

    /**
     *
     * @param upButton - UpButton
     * @param position - позиция в ресаклед вью
     */
    void onLongClick(UpButton upButton, int position);

    /**
     *
     * @param upButton - кнопка управления
     * @param upButtonSize - размер кнопки
     * @param location - позиция относительно вью
     * @param motionEvent - событие
     * @param widthUp - видимая часть вью
     * @param position в списке
     * @param action - событие нажатия
     */
    void onTouch(UpButton upButton, UpButtonSize upButtonSize, int[] location, MotionEvent motionEvent,int widthUp, int position, int action);
}
