/*
 * Provides two file-system helpers. One totals the size of a file or directory in megabytes,
 * recursively. The other deletes a directory's contents recursively before deleting the directory
 * itself.
 */
package com.pelmevo.zgjkj.utils;

import java.io.File;
import java.io.FileNotFoundException;

public class FileUtils {


    /**
     * 获取目录文件大小（MB）
     */
    public static double getFolderSizeMb( File dir )
    {
        // A missing path prints a message and counts as 0.0 MB, including when it is reached
        // during recursion.
        if ( dir.exists() )
        {
            double result = 0;
            if ( dir.isDirectory() )
            {
                for ( File f : dir.listFiles() )
                {
                    result += getFolderSizeMb( f );
                }
            }
            else
            {
                    // Each file adds its byte length divided by 1024*1024. Two files of 524,288
                    // bytes give 1.0.
                    result = (dir.length()) / 1024.0 / 1024.0;
            }
            return result;
        }
        else
        {
            System.out.println( "文件或者文件夹不存在，请检查路径是否正确！" );
            return 0.0;
        }
    }

    /**
     * delete file，目录下的文件也会被删除
     */

    public static boolean deleteFile( String path ) throws Exception
    {
        // Starts true and is ANDed with each delete outcome. Because &= does not short-circuit,
        // every entry is still attempted after a failure, and the return is false if any delete
        // failed.
        boolean result = true;
        try {
            File file = new File(path);
            if (!file.isDirectory())
            {
                // A plain file, or a path that does not exist, goes to File.delete directly; for a
                // path that does not exist, File.delete returns false.
                result = file.delete();
            }
            else if (file.isDirectory())
            {
                String[] filelist = file.list();
                for (int i = 0; i < filelist.length; i++)
                {
                    File delfile = new File(path + "/" + filelist[i]);
                    if (!delfile.isDirectory())
                    {
                        result &= delfile.delete();
                    }
                    else if (delfile.isDirectory())
                    {
                        result &= deleteFile(path + "/" + filelist[i]);
                    }
                }
                // The directory is deleted last because File.delete removes only an empty
                // directory.
                result &= file.delete();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
