/*
 * Shows and edits the server address and port kept in the settings row with Id 1. When the view is
 * created, it reads that row through myDatabaseHelper.ShowallData and fills the two fields if both
 * values are present. The save button checks the fields, converts Arabic-Indic digits to ASCII
 * with arabicToDecimal, writes both values with updateserver and shows the outcome in a toast.
 * This screen only updates the row and never inserts it, so saving depends on a row with Id 1
 * already existing.
 */
package com.garsavo.yasin_elann;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ServerFragment extends Fragment {

    private static final String arabic = "۰۱۲۳۴۵۶۷۸۹";
    private static final String arabic_port = "۰۱۲۳۴۵۶۷۸۹";
    myDatabaseHelper mydb;
    /**
     * These are static, so the last address and port read stay set across instances of this
     * fragment, and a query that returns no row leaves them as they were rather than null.
     */
    private static String ip_address_sqlite=null;
    private static String port_sqlite=null;
    public static String mes=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_server, container, false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mydb = new myDatabaseHelper(getContext());

        Cursor res = mydb.ShowallData();
        // The query filters on the primary key Id = 1, so there is at most one row; in the select
        // order, columns 2 and 3 are ip_address and port.
        while(res.moveToNext()){
            ip_address_sqlite = res.getString(2);
            port_sqlite = res.getString(3);
        }
        res.close();

        // The fields are prefilled only when both values are non-null; otherwise they keep their
        // layout defaults.
        if (ip_address_sqlite!=null && port_sqlite !=null) {

            EditText ip = getActivity().findViewById(R.id.ip_address);
            ip.setText(ip_address_sqlite);

            EditText port = getActivity().findViewById(R.id.port);
            port.setText(port_sqlite);

        }

        final Button save_ip_port = getActivity().findViewById(R.id.save_ip_port);

        save_ip_port.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText ip = getActivity().findViewById(R.id.ip_address);
                String ip_String = ip.getText().toString();

                EditText port = getActivity().findViewById(R.id.port);
                String port_String = port.getText().toString();

                // A blank or whitespace-only address or port shows a red hint and stops the save.
                if (ip_String.trim().length() < 1){
                    ip.setHint("آی پی وارد نشده!");
                    ip.setHintTextColor(getResources().getColor(R.color.warning_red));
                }
                if (port_String.trim().length() < 1){
                    port.setHint("پورت وارد نشده!");
                    port.setHintTextColor(getResources().getColor(R.color.warning_red));
                }

                else if (ip_String.trim().length() >= 1){
                    // This branch runs only when the port is non-blank, and testing the address
                    // again is what keeps a blank address from being saved.
                    String ip_decimal = arabicToDecimal(ip_String);
                    String port_decimal = arabicToDecimal(port_String);
                    // updateserver returns false when no row with Id 1 was changed, for example
                    // before any row has been inserted.
                    boolean f = mydb.updateserver(ip_decimal, port_decimal);
                    if(f==true)
                        mes ="مشخصات سرور ذخیره شد";
                    else
                        mes ="مشخصات سرور ذخیره نشد!!!";
                    Toast.makeText(getActivity(),mes,Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * Each Arabic-Indic digit (U+0660–U+0669) or Extended Arabic-Indic digit (U+06F0–U+06F9)
     * becomes the ASCII digit of the same value by subtracting the block start minus '0', and
     * every other character is copied unchanged. The output therefore has the input's length, and
     * an empty string gives an empty string. Example: U+06F8 gives 0x06F8 - (0x06F0 - 0x30) =
     * 0x38, which is '8'.
     */
    static String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for(int i=0;i<number.length();i++) {
            char ch = number.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }

        // Logs the converted text at error level on every call.
        Log.e("charssssss", new String(chars));
        return new String(chars);
    }

    /**
     * Applies the same per-character mapping as arabicToDecimal, but as an instance method.
     */
    private String arabicToDecimal_port(String number) {
        char[] chars = new char[number.length()];
        for(int i=0;i<number.length();i++) {
            char ch = number.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }

        Log.e("charssssss", new String(chars));
        return new String(chars);
    }
}
