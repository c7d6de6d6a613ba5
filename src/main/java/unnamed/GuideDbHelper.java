/*
 * Stores guide screens in one SQLite table, one row per order value, with a PNG-encoded image and
 * three integer skip settings. getInstance builds a process-wide instance and a static database
 * handle that every other method reads, so getInstance must run before any insert, update, delete
 * or query. addOrUpData looks up the guide's order value and then calls updateData or insertData.
 * queryData decodes all rows back into GuideBean objects, sorted by order value, into one shared
 * list.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lorravex.bean.GuideBean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GuideDbHelper extends SQLiteOpenHelper{
    private String logTag= GuideDbHelper.class.getName();
    private final String tableName = "guide_data2";
    private final String idColumn = "guide_id";
    private final String imageColumn = "guide_imag";
    private final String skipNumColumn = "guide_skipNum";
    private final String skipBtnColumn = "guide_skipBtn";
    private final String skipNumBtnColumn = "guide_skipNumBtn";
    private static  SQLiteDatabase database;
    public  List<GuideBean>  guides;
    private static GuideDbHelper instance;
    private GuideDbHelper(Context context) {
        // Schema version 3; when an existing file has a lower version, onUpgrade clears the table
        // and then ensures it exists.
        super(context,"guide", null, 3);
    }
    public static GuideDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GuideDbHelper(context);
            database = instance.getWritableDatabase();
            // onCreate is called again by hand so the table is ensured even when the database file
            // already existed; the IF NOT EXISTS clause makes the repeat harmless.
            instance.onCreate(database);
        }
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        createTable(database,tableName);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        database = db;
        deleteAllTable();
        createTable(database,tableName);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * 删库
     */
    public void deleteAllTable() {
        // Deletes all rows but keeps the table, so the createTable call that follows in onUpgrade
        // finds it already present.
        if (tableExists(database,tableName)) {
            database.delete(tableName, null, null);
            Log.e(logTag, "删库跑路啦");
        }
    }
    private void createTable(SQLiteDatabase db,String tableName) {
        // The id column has no primary key or unique constraint, so one row per order value holds
        // only while callers go through addOrUpData.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" + idColumn + " INTEGER, " + imageColumn + " BLOB not null,"+skipNumColumn+" INTEGER, "+skipNumBtnColumn+" INTEGER, "+skipBtnColumn+" INTEGER"+ ")");
    }
    public void addOrUpData(GuideBean guide){
        // The order value is bound as a string, so 3 becomes "3"; moveToFirst returns true when at
        // least one row matches.
        Cursor cursor = database.query(tableName, new String[]{idColumn}, idColumn + " = ?", new String[]{guide.getOrderValue()+""},null,null,null,null);
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (exists) {
            updateData(guide);
        }else{
            insertData(guide);
        }
    }

    public void insertData(GuideBean guide){
        ContentValues values = new ContentValues();
        values.put(idColumn,guide.getOrderValue());
        values.put(imageColumn,bitmapToBytes(guide.getImag()));
        values.put(skipNumColumn,guide.getSkipNum());
        // Booleans are stored as 1 or 0; a null image yields a null blob, which the not null
        // column rejects on insert.
        values.put(skipBtnColumn,guide.isSkipBtn()?1:0);
        values.put(skipNumBtnColumn,guide.isSkipNumBtn()?1:0);
        database.insert(tableName, null, values);
        Log.e(logTag, "添加："+guide.getOrderValue() );
    }
    public void deleteData(String[] ids){
        // The single ? placeholder takes one id from the array; res is the number of rows removed.
        int res = database.delete(tableName, idColumn + " = ?", ids);
        Log.e(logTag, res+"删除：");
    }
    public void updateData(GuideBean guide) {
        ContentValues values = new ContentValues();
        values.put(idColumn,guide.getOrderValue());
        values.put(imageColumn,bitmapToBytes(guide.getImag()));
        values.put(skipNumColumn,guide.getSkipNum());
        values.put(skipBtnColumn,guide.isSkipBtn()?1:0);
        values.put(skipNumBtnColumn,guide.isSkipNumBtn()?1:0);
        // Rewrites every column, including the id with the same value, in all rows whose id
        // matches.
        int res = database.update(tableName, values, idColumn + " = ?", new String[]{guide.getOrderValue()+""});
        Log.e(logTag, "修改成功："+res+"-"+guide.getOrderValue() );

    }
    public int querySize(){
       Cursor cursor = database.query(tableName, new String[]{idColumn}, null, null, null, null, null, null);
       int count = cursor.getCount();
       cursor.close();
       return count;
   }
    public boolean tableExists(SQLiteDatabase database,String tableName) {
        boolean isTable = false;
        Cursor cursor = database.rawQuery(
                "select name from sqlite_master where type='table' ", null);
        while (cursor.moveToNext()) {
            // 遍历出表名
            String name = cursor.getString(0);
            if(name.equals(tableName)) {
                isTable = true;
            }
        }
        cursor.close();
        return isTable;
    }

    public List<GuideBean> queryData() {
        if(guides==null){
            guides = new ArrayList<GuideBean>();
        }
        // When the table is missing, the list is returned as it stands, without clearing earlier
        // results.
        if(!tableExists(database,tableName)) return guides;
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes along with it.
        guides.clear();
        Cursor cursor = database.query(tableName, new String[]{idColumn, imageColumn,skipNumColumn,skipBtnColumn,skipNumBtnColumn}, null, null, null, null, idColumn+" asc", null);
        while (cursor.moveToNext()) {
            int imageIndex = cursor.getColumnIndexOrThrow(imageColumn);
            byte[] pictureBytes = cursor.getBlob(imageIndex);
            // BitmapFactory returns null when the stored bytes cannot be decoded, so the guide may
            // end up with a null image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length, null);
            GuideBean guideBean = new GuideBean();
            guideBean.setOrderValue(cursor.getInt(cursor.getColumnIndex(idColumn)));
            guideBean.setSkipNum(cursor.getInt(cursor.getColumnIndex(skipNumColumn)));
            guideBean.setSkipBtn(cursor.getInt(cursor.getColumnIndex(skipBtnColumn)));
            guideBean.setSkipNumBtn(cursor.getInt(cursor.getColumnIndex(skipNumBtnColumn)));
            guideBean.setImag(bitmap);
            guides.add(guideBean);
        }
        cursor.close();
        Log.e(logTag, "查询"+guides.size());
        return guides;
   }
    private byte[] bitmapToBytes(Bitmap bitmap) {
        if(bitmap == null)
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
