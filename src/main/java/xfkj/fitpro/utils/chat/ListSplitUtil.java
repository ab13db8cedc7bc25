/*
 * Cuts a list or byte array into consecutive pieces of a fixed size, with the last piece holding
 * the remainder.
 */
package xfkj.fitpro.utils.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListSplitUtil <T> {

    public static <T>List<List<T>> split(List<T> list, int pageSize) {
        if ( list == null || list.size() == 0 ) {
            return null;
        }
        int listSize = list.size();
        // Ceiling division: 25 items with pageSize 10 give 3 pages of 10, 10 and 5; pageSize 0
        // throws ArithmeticException.
        int page = (listSize + (pageSize-1)) / pageSize;
        List<List<T>> listArray = new ArrayList<List<T>>(page);
        List<T> listSub = null;
        for (int i = 0; i < page; i++) {
            int fromIndex = i * pageSize;
            int toIndex = fromIndex + pageSize;
            if ( toIndex > listSize) {
                toIndex = listSize ;
            }
            // subList returns views backed by the input list, not copies.
            listSub = list.subList(fromIndex, toIndex);
            listArray.add(listSub);
        }
        return listArray;
    }

    public static byte[][] splitBytes(byte[] bytes, final int split){
        double num_double = Double.parseDouble("" + split);
        // Floating-point division rounded up: 400 bytes split by 150 gives 3 chunks covering
        // 0–150, 150–300 and 300–400; an empty array gives no chunks.
        double ceil = Math.ceil(bytes.length / num_double);
        byte[][] result = new byte[(int)ceil][];
        for (int i = 0 ; i < ceil ; i++){
            int from = (int)(i * num_double);
            int to = (int)(from + num_double);
            if (to > bytes.length){
                to = bytes.length;
            }
            byte[] newBytes = Arrays.copyOfRange(bytes, from, to);
            result[i] = newBytes;
        }
        return result;
    }
}
