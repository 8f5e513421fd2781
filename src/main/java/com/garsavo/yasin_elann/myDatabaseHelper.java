/*
 * Keeps the app's settings in one SQLite table, where the row with Id 1 is the one read and
 * updated. onCreate builds the table, and onUpgrade drops and rebuilds it, so raising the version
 * loses stored values. insertData adds a row, updateuser and updateserver each change only their
 * two columns of row 1, and ShowallData returns the four setting columns of that row.
 */
package com.garsavo.yasin_elann;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class myDatabaseHelper extends SQLiteOpenHelper{

    public static final String DATABASE_NAME ="MyDataBase";
    public static final String TABLE_NAME="MyTable";

    public myDatabaseHelper(Context context) {
        // The schema is version 1, and raising this number runs onUpgrade.
        super(context, DATABASE_NAME,null,1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The code and password are TEXT so that they keep leading zeros; under INTEGER affinity
        // an address or port that looks numeric is stored as a number.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+
                "(Id INTEGER PRIMARY KEY AutoIncrement , password_user TEXT , eight_digit_code TEXT , ip_address INTEGER , port INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }


    public boolean insertData(String eight_digit_code , String password_user , String ip_address , String port){

        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("eight_digit_code",eight_digit_code);
        contentValues.put("password_user",password_user);
        contentValues.put("ip_address",ip_address);
        contentValues.put("port",port);
        // insert returns the new row id, or -1 on failure, which is mapped to false. With
        // AUTOINCREMENT, the first row inserted into a fresh table gets Id 1, the row the other
        // methods address.
        long result=MyDatabase.insert(TABLE_NAME,null ,contentValues);
        if (result==-1)
            return false;
        else
            return true;

    }

    public boolean updateuser(String eight_digit_code , String password_user){

        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("eight_digit_code",eight_digit_code);
        contentValues.put("password_user",password_user);
        // update returns the number of changed rows, and 0 means there is no row with Id 1, so the
        // method reports false.
        int idres=MyDatabase.update(TABLE_NAME,contentValues,"Id = ?",new String[] {"1"});
        if (idres<1)
            return false;
        else
            return true;

    }

    public boolean updateserver(String ip_address , String port){

        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ip_address",ip_address);
        contentValues.put("port",port);
        int idres=MyDatabase.update(TABLE_NAME,contentValues,"Id = ?",new String[] {"1"});
        if (idres<1)
            return false;
        else
            return true;

    }

    public Cursor ShowallData(){

        SQLiteDatabase MyDatabase = this.getWritableDatabase();
        // The column order here fixes the indices callers use: 0 is the code, 1 the password, 2
        // the address and 3 the port. The caller owns the returned cursor and must close it.
        Cursor result = MyDatabase.rawQuery("select eight_digit_code, password_user, ip_address,  port from " + TABLE_NAME + " where Id = ?",new String[] {"1"});
        return result;
    }

}
