/*
 * Shows and edits the eight-digit code and password kept in the settings row with Id 1. When the
 * view is created, it reads columns 0 and 1 from myDatabaseHelper.ShowallData and prefills both
 * fields when both values are non-null. The save button checks that neither field is blank, then
 * stores both values as typed with updateuser and shows the result in a toast. No digit conversion
 * is applied here, so non-ASCII digits are stored as entered.
 */
package com.garsavo.yasin_elann;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class UserFragment extends Fragment {
    myDatabaseHelper mydb;

    /**
     * These are static, so the values persist across fragment instances and are not cleared when
     * the row is missing.
     */
    private static String password_sqlite = null;
    private static String edc_sqlite = null;
    public static String mes=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mydb = new myDatabaseHelper(getContext());

        Cursor res = mydb.ShowallData();
        // There is at most one row, since the query filters on Id = 1; in the select order, column
        // 0 is eight_digit_code and column 1 is password_user.
        while(res.moveToNext()){
            edc_sqlite = res.getString(0);
            password_sqlite = res.getString(1);
        }
        res.close();

        if (edc_sqlite!=null && password_sqlite !=null) {

            EditText edc = getActivity().findViewById(R.id.eight_digit_code);
            edc.setText(edc_sqlite);

            EditText password_user = getActivity().findViewById(R.id.password_user);
            password_user.setText(password_sqlite);

        }

        final Button save_edc = getActivity().findViewById(R.id.save_edc);

        save_edc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText edc = getActivity().findViewById(R.id.eight_digit_code);
                String edc_String = edc.getText().toString();

                EditText password_user = getActivity().findViewById(R.id.password_user);
                String password_String = password_user.getText().toString();

                // A blank code or password shows a red hint and stops the save.
                if (password_String.trim().length() < 1){
                    password_user.setHint("!رمز را وارد کنید");
                    password_user.setHintTextColor(getResources().getColor(R.color.warning_red));
                }
                if (edc_String.trim().length() < 1){
                    edc.setHint("نام کاربری را وارد کنید!");
                    edc.setHintTextColor(getResources().getColor(R.color.warning_red));
                }

                else if (password_String.trim().length() >= 1){
                    // This line is reached only when the code is non-blank, and the repeated
                    // password test keeps a blank password from being saved. updateuser returns
                    // false when no row with Id 1 exists to update.
                    boolean f = mydb.updateuser(edc_String, password_String);
                    if(f==true)
                        mes ="نام کاربری و رمز ذخیره شد.";
                    else
                        mes ="نام کاربری و رمز ذخیره نشد!";
                    Toast.makeText(getActivity(),mes,Toast.LENGTH_SHORT).show();

                }
            }
        });

    }
}
