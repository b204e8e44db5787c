package com.obrilix.obrilix.rest.utils.resizer;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.utils.configs.Configs;

/**
 * Масштабированние координат относительно ширины экрана
 */
public class Resizer {

    /**
     * Stays zero until a positive width arrives. resize replaces zero with 500.
     */
    private int mRootWidth;

    /**
     * Zero and negative widths are filtered out, so they never overwrite a known width.
     */
    public Resizer(Configs configs) {
        //Подписываемся на изменения ширины экрана и устанавливаем этой переменной актуальную ширину экрана
        configs.observeWidth()
                .filter(s -> s > 0)
                .subscribe(s -> mRootWidth = s);
    }

    /**
     * Если ширина экрана ещё не известна, используется ширина 500
     *
     * @param size абсолютная длинна
     */
    public int resize(int size) throws RootNillException {
        if (mRootWidth == 0) {
            Logger.logAnswers(() -> Answers.getInstance()
                    .logCustom(new CustomEvent("Ошибки")
                            .putCustomAttribute("Исключения", "Не вычислена ширина экрана")));
            mRootWidth = 500;
        }
        // Scales from a 450-wide layout. At width 900, size 20 becomes 40; with the 500 fallback,
        // 45 becomes 50. Integer division drops fractions.
        return (size * mRootWidth) / 450;
    }

    public void setRootWidth(int rootWidth) {
        mRootWidth = rootWidth;
    }

    public int getRootWidth() {
        return mRootWidth;
    }

}
