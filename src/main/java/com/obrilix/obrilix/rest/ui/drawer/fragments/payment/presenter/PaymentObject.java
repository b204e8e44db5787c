/*
 * Carries the three payment rows: activation, telematics and installment. Each row is a display
 * string paired with a Type that decides its color, enabled state and visibility.
 * PaymentPresenterImpl reads these through the package-private getters after a successful query.
 * It then passes each value and Type to the view at indices 0, 1 and 2.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter;

import com.obrilix.obrilix.R;

public class PaymentObject
{
  private String mActivation;
  private Type mActivateType;
  private String mTelematics;
  private Type mTelematicsType;
  private String mInstallment;
  private Type mInstallmentType;

  public PaymentObject(String activation,
                       Type activateType,
                       String telematics,
                       Type telematicsType,
                       String installment,
                       Type installmentType)
  {
    mActivation = activation;
    mActivateType = activateType;
    mTelematics = telematics;
    mTelematicsType = telematicsType;
    mInstallment = installment;
    mInstallmentType = installmentType;
  }

  String getActivation()
  {
    return mActivation;
  }

  String getTelematics()
  {
    return mTelematics;
  }

  String getInstallment()
  {
    return mInstallment;
  }

  Type getActivateType()
  {
    return mActivateType;
  }

  Type getTelematicsType()
  {
    return mTelematicsType;
  }

  Type getInstallmentType()
  {
    return mInstallmentType;
  }

  /**
   * Each constant pairs a numeric code with a color resource id. NOT_VISIBLE uses -1 for both, and
   * PaymentFragment.setTextColor applies a color only when it is above zero.
   */
  public enum Type
  {
    DISABLE(0, R.color.edit_text_unable),
    DEFAULT(1, android.R.color.white),
    ORANGE(2, R.color.button_orange),
    RED(3, R.color.button_red),
    NOT_VISIBLE(-1, -1);

    private int mCode;
    private int mColor;

    Type(int code,
         int color)
    {
      mCode = code;
      mColor = color;
    }

    public int getCode()
    {
      return mCode;
    }

    public int getColor()
    {
      return mColor;
    }

    /**
     * Scans values() for a matching code. An unmatched value, such as 7 or -2, falls back to
     * DISABLE rather than null.
     */
    public static Type getType(int value)
    {
      Type[] types = values();
      for (Type type : types)
      {
        if (type.getCode() == value)
        {
          return type;
        }
      }
      return Type.DISABLE;
    }
  }
}
