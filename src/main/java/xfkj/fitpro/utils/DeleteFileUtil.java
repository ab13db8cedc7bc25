/*
 * Deletes a single file or a whole directory tree by path, printing each outcome to standard
 * output and returning whether it succeeded. delete dispatches on the path type. deleteDirectory
 * removes children depth-first, files through deleteFile and subdirectories by recursion, and
 * deletes the directory itself only after every child is gone.
 */
package xfkj.fitpro.utils;

import java.io.File;

public class DeleteFileUtil
{

    /** 删除单个文件或目录
     * @param fileName String  要删除的文件或目录名称
     * @return boolean  删除成功返回true，否则返回false
     */
    public static boolean delete(String fileName)
    {
        // A missing path logs and returns false without touching anything.
        File file=new File(fileName);
        if(!file.exists())
        {
            System.out.println("删除文件失败:"+fileName+"不存在！");
            return false;
        }
        else
        {
            if(file.isFile()){
                return deleteFile(fileName);
            }else{
                return deleteDirectory(fileName);
            }
        }
    }

    /**删除单个文件
     * @param fileName String  要删除文件名称
     * @return boolean  单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String fileName)
    {
        File file=new File(fileName);
        if(file.exists()&& file.isFile())
        {
            if(file.delete())
            {
                System.out.println("删除单个文件"+fileName+"成功！");
                return true;
            }
            else
            {
                System.out.println("删除单个文件"+fileName+"失败！");
                return false;
            }
        }
        else
        {
            System.out.println("删除单个文件失败："+fileName+"不存在！");
            return false;
        }
    }

    /**删除目录及目录下的文件
     * @param dir String  要删除的目录的名称
     * @return boolean true:表示目录删除成功，其他false情况表示删除文件失败或目录不存在
     */
    public static boolean deleteDirectory(String dir)
    {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if(!dir.endsWith(File.separator))
            dir=dir+File.separator;
        File dirFile=new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if(!dirFile.exists()||!dirFile.isDirectory())
        {
            System.out.println("删除目录失败："+dir+"不存在！");
            return false;
        }
        boolean flag=true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files=dirFile.listFiles();
        // Children are handled in listing order. The first failure stops the loop and leaves the
        // remaining entries in place. Entries that are neither file nor directory are skipped and
        // leave flag unchanged.
        for(int i=0;i<files.length;i++)
        {
            //删除子文件
            if(files[i].isFile())
            {
                flag=deleteFile(files[i].getAbsolutePath());
                if(!flag) break;
            }
            //删除子目录
            else if(files[i].isDirectory())
            {
                flag=deleteDirectory(files[i].getAbsolutePath());
                if(!flag) break;
            }
        }
        // Returning early matters, because File.delete cannot remove a directory that still holds
        // entries, and each level above reports false in turn.
        if(!flag)
        {
            System.out.println("删除目录失败！");
            return false;
        }
        //删除当前目录
        if(dirFile.delete())
        {
            System.out.println("删除目录"+dir+"成功！");
            return true;
        }
        else
        {
            return false;
        }
    }
}
